package unnamed;

public final class ErrorOrigin {
    public final String name;

    public ErrorOrigin(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

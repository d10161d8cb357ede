package unnamed;

public final class DetailedResultHolder implements ResultHolder {
    public String errorMessage;

    public DetailedResultHolder(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

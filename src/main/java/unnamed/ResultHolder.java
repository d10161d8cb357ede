package unnamed;

public interface ResultHolder {
}

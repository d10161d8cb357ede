package unnamed;

/** Marks what a SettingsClickListener acts for. */
public interface Callback {
}

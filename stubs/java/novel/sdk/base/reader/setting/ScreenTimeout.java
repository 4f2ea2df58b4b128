// Stand-in for the reader's screen-off timeouts (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.reader.setting;

/** value: minutes, as in R.array.reader_screen_time_entry_values. */
public enum ScreenTimeout {
    Minute1(1), Minute2(2), Minute5(5), Minute10(10);

    public final int value;

    ScreenTimeout(int value) {
        this.value = value;
    }
}

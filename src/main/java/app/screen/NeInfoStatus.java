package app.screen;

/**
 * One NE info status choice: its code (ne_info_status_code) and the option text shown for it
 * (ne_info_status_options, same index).
 */
public class NeInfoStatus {
    public final String code;
    public final String option;

    public NeInfoStatus(String code, String option) {
        this.code = code;
        this.option = option;
    }
}

/*
 * Public error codes of the Unity Ads glue, each with the number it is reported under.
 */
package unnamed;

public enum PublicErrorCode {
    PUBLIC_ERROR_CODE_LOAD_NOT_INITIALIZED(1),
    PUBLIC_ERROR_CODE_SHOW_INTERNAL(2);

    private final int number;

    PublicErrorCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}

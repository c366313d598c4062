/*
 * Why events were dropped before upload, with the number the drop counts are stored under.
 */
package unnamed;

public enum ErrorCode {
    INVALID_PAYLOD(5);

    public final int number;

    ErrorCode(int number) {
        this.number = number;
    }
}

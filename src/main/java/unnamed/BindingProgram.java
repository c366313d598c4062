/*
 * A compiled SQL program whose ? parameters are bound by 1-based index.
 */
package unnamed;

public interface BindingProgram {
    void bindNull(int index);

    void bindString(int index, String value);
}

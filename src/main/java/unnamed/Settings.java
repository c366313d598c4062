/*
 * A message of SDK settings: five feature flags, the source, whether Firebase Analytics is
 * present, and an optional id.
 */
package unnamed;

public final class Settings {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d = true;
    public boolean e = true;
    public String source = "";
    public boolean enabled;
    public String id;

    public static Builder newBuilder() {
        return new Builder(new Settings());
    }

    public void enableA() {
        a = true;
    }

    public void enableB() {
        b = true;
    }

    public void enableC() {
        c = true;
    }

    public void disableD() {
        d = false;
    }

    public void disableE() {
        e = false;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }
}

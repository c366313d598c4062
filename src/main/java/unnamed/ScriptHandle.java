/*
 * A document-start script installed in a WebView; its boundary removes it.
 */
package unnamed;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;

public final class ScriptHandle {
    public final ScriptHandlerBoundaryInterface boundary;

    public ScriptHandle(ScriptHandlerBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}

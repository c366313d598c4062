/*
 * What init-module discovery needs: the scope that logs its failures, the diagnostics session it
 * reports to and the class loader that it searches.
 */
package unnamed;

public final class ModuleParams {
    public final CoroutineScopeHolder scope;
    public final DiagnosticsReporter session;
    public final ClassLoader classLoader;

    public ModuleParams(CoroutineScopeHolder scope, DiagnosticsReporter session, ClassLoader classLoader) {
        this.scope = scope;
        this.session = session;
        this.classLoader = classLoader;
    }
}

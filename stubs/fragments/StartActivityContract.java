package fragments;

/** Stand-in for the alias fragments.StartActivityContract: the ActivityResultContracts picked by kind, the same as app.ui.menu.M_2. */
public final class StartActivityContract extends app.ui.menu.M_2 {
    public StartActivityContract(int kind) {
        super(kind);
    }
}

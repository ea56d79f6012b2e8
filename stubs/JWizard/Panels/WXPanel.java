// Stand-in for the toolbench host's panel, which can't be had: lays its children out along X.
package JWizard.Panels;

import javax.swing.BoxLayout;

public class WXPanel extends WPanel
{
    public WXPanel()
    {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }
}

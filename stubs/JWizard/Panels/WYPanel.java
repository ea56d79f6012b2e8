// Stand-in for the toolbench host's panel, which can't be had: lays its children out along Y.
package JWizard.Panels;

import javax.swing.BoxLayout;

public class WYPanel extends WPanel
{
    public WYPanel()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
}

/*
 * Shows the fixed product ordering codes for the encoder and the decoder in read-only fields, and
 * dims whichever row does not match the document's current encoder or decoder choice. The
 * constructor places a heading label at the top and, below it, a two-column grid of name and code
 * rows nested inside a wrapper panel. It then registers the page with the document. On each
 * docStateChanged call, the enabled state of the two rows is toggled.
 */
import JWizard.WComponents.WLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class RSWizardPageFour extends RSWizardPage implements WizardView
{
    
    // ---------------------------------------- begin of class header -----------
    private JTextField m_objEncField = new JTextField("IP-RSENC");
    private JTextField m_objDecField = new JTextField("IP-RSDEC");
    private WLabel m_objEncLabel = new WLabel("Encoder");
    private WLabel m_objDecLabel = new WLabel("Decoder");
    // ------------------------------------------ end of class header ----------

    
    /**
     * Sets up the page showing the product order codes for the encoder and
     * the decoder.
     */
    public RSWizardPageFour(RSWizardClass objWizard, String strPageID)
    {
        // The base constructor registers this page with the document before this class's field
        // initialisers run.
        super(objWizard, strPageID);
        
        // set disabled colors
        m_objEncField.setDisabledTextColor(Color.gray);
        // A gray disabled text colour makes the code of the deselected variant visibly dimmed once
        // docStateChanged disables its field.
        m_objDecField.setDisabledTextColor(Color.gray);
        
        // create the main panels
        TitledBorderPanel panel = new TitledBorderPanel("Product Order Codes");
        WLabel objMainLabel = new WLabel("These are the Product Codes you need for the function you have configured");

        
        // create the sub panels
        WLabel objNameLabel = new WLabel("Name");
        WLabel objCodeLabel = new WLabel("Ordering Code");


        
        // lockdown component
        m_objEncField.setEditable(false);
        // A control-coloured background makes the read-only code field look like a display rather
        // than an input.
        m_objEncField.setBackground(SystemColor.control);

        m_objDecField.setEditable(false);
        m_objDecField.setBackground(SystemColor.control);

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        // BorderLayout puts the heading label at NORTH and the code grid at CENTER.
        panel.setLayout(new BorderLayout());

        JPanel temppanel = new JPanel(gbl);
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(5,5,5,5);
        
        //******* insert first items into first panel
        panel.add(objMainLabel, BorderLayout.NORTH);

        //******* insert first items into second panel
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        // With weighty at zero, the grid rows keep their preferred height instead of stretching to
        // fill the panel vertically.
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.BOTH;

        gbl.setConstraints(objNameLabel, gbc);
        temppanel.add(objNameLabel);
        // Each row starts with gridwidth 1 for the left cell and ends with REMAINDER for the right
        // cell, which gives two columns of name and code.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(objCodeLabel, gbc);
        temppanel.add(objCodeLabel);

        gbc.gridwidth = 1;
        gbl.setConstraints(m_objEncLabel, gbc);
        temppanel.add(m_objEncLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(m_objEncField, gbc);
        temppanel.add(m_objEncField);
        gbc.gridwidth = 1;
        gbl.setConstraints(m_objDecLabel, gbc);
        temppanel.add(m_objDecLabel);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(m_objDecField, gbc);
        temppanel.add(m_objDecField);

        // The grid is wrapped in a plain JPanel, which uses FlowLayout by default, so it keeps its
        // preferred size and is centred instead of filling the CENTER area.
        JPanel temp2 = new JPanel();
        temp2.add(temppanel);
        panel.add(temp2, BorderLayout.CENTER);

        // add panels to page
        add(panel);
        getWizard().getDoc().registerView(this);
    }
    // END RSWizardPageFour constructor
    
    public void docStateChanged()
    {
        // getWizard is set by the base constructor before it registers the view, so the document
        // can be read here even while the fields are still null during super(...), which the check
        // below guards against.
        boolean booEncoder=getWizard().getDoc().isEncoder();
        // guard against calls before the fields are initialised
        if(m_objEncLabel==null)
            return;
        // With the encoder selected, the encoder row is enabled and the decoder row is disabled,
        // and the reverse applies otherwise, so exactly one row is active.
        m_objEncLabel.setEnabled(booEncoder);
        m_objEncField.setEnabled(booEncoder);
        m_objDecLabel.setEnabled(!booEncoder);
        m_objDecField.setEnabled(!booEncoder);
    }
} // END class RSWizardPageFour

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panel with titled border.
 * <ul>Default orientation is TitledBorderPanel.VERTICAL. With
 * this orientation, components added to the panel will
 * be arranged vertically.
 * </ul>
 * <ul>Components are laid out with a GridBagLayout.
 * </ul>
 */
public class TitledBorderPanel extends JPanel
{
	/**
	 * Vertical orientation: components arranged vertically.
	 */
	public static final int VERTICAL = 0;

	/**
	 * Horizontal orientation: components arranged horizontally.
	 */
	public static final int HORIZONTAL = 1;

	private GridBagLayout m_objLayout;
	/**
	 * Read each time add(Component) runs, so a change only affects components added afterwards.
	 */
	private int m_intOrientation = VERTICAL;

	/**
	 * Constructor
	 * @param strTitle the title to display in border
	 */
	public TitledBorderPanel(String strTitle)
	{
		m_objLayout = new GridBagLayout();
		setLayout(m_objLayout);
		setBorder(BorderFactory.createTitledBorder(strTitle));
	}

	public void hello()
	{
	}

	/**
	 * @see java.awt.Container#add(Component)
	 * @return Component returns the component added
	 */
	@Override
	public Component add(Component comp)
	{
		GridBagConstraints objConsts = new GridBagConstraints();

		// Every component gets equal weights, so extra space is shared evenly.
		objConsts.weighty = 1.0;
		objConsts.weightx = 1.0;
        	objConsts.insets =new Insets(5,5,5,5);

		// In vertical mode REMAINDER ends the row, giving each component its own row.
		if (m_intOrientation == VERTICAL)
			objConsts.gridwidth = GridBagConstraints.REMAINDER;
		else
			objConsts.gridheight = GridBagConstraints.REMAINDER;

		objConsts.gridheight = 1;
		objConsts.fill = GridBagConstraints.BOTH;

		// setConstraints copies the object, so each component keeps its own constraints.
		m_objLayout.setConstraints(comp, objConsts);
		return super.add(comp);
	}

	/*
	 * Adds a component at the given row and column.
	 */
	public Component add(Component comp,int row, int col)
	{
		GridBagConstraints objConsts = new GridBagConstraints();

        
        // The caller chooses the cell. The weights stay at zero, so cells keep their preferred
        // size and the grid stays centred when the panel grows.
        objConsts.gridy = row;  
        objConsts.gridx = col;  
        objConsts.insets =new Insets(5,5,5,5);
        
        
		objConsts.fill = GridBagConstraints.BOTH;

        
		m_objLayout.setConstraints(comp, objConsts);
		return super.add(comp);
	}


	/**
	 * Specify orientation (TitledBorderPanel.VERTICAL or
	 * TitledBorderPanel.HORIZONTAL) of components.
	 */
	public void setOrientation(int intOrientation)
	{
		// Any other value throws, and the current orientation is kept.
		if (intOrientation != VERTICAL &&
			 intOrientation != HORIZONTAL)
		{
			throw new IllegalArgumentException("Orientation must be " +
				"TitledBorderPanel.VERTICAL or " +
				"TitledBorderPanel.HORIZONTAL");
		}

		m_intOrientation = intOrientation;
	}

	/**
	 * Overrides JComponent's setEnabled method. Enables or disables
	 * all components in the panel.
	 */
	@Override
	public void setEnabled(boolean booEnable)
	{
		Component         comps[];

		super.setEnabled(booEnable);
		comps = getComponents();

		// Besides the panel itself, only direct children are changed.
		for (int intIndex = 0; intIndex < comps.length; intIndex++)
			comps[intIndex].setEnabled(booEnable);
	}
}

//Class representing an int range with a max and min
//Needs to reimplement equals to be used in a hashtable correctly

public class IntRange
{
	/**
	 * Changing MIN or MAX of a range stored as a hash key makes lookups miss it.
	 */
	public int MIN, MAX;

	public IntRange()
	{
		MIN = 0;
		MAX = 0;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof IntRange))
		{
			return false;
		}
		return ((((IntRange) obj).MAX == MAX) && (((IntRange) obj).MIN == MIN));
	}

	@Override
	public int hashCode()
	{
		return 31 * MAX + MIN;
	}
}

/*
 * Prints AWT's description of a plain 10-point font named by the first argument.
 */
import java.awt.Font;

public class Temp
{
    public static void main(String [] args)
    {
        // With no arguments, args[0] throws ArrayIndexOutOfBoundsException.
        Font font = new Font(args[0], Font.PLAIN, 10);

        System.out.println(font.toString());
    }
}

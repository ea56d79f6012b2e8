/*
 * Checks FileParser's template filling. Lines between a --<START MEGAWIZARD INSERT marker naming a
 * keyword and the next STOP marker are replaced, and the marker lines are dropped. A keyword bound
 * with addKeyword to an existing method fills its block with that method's output, while unbound
 * or unresolvable keywords leave the block empty. Each test writes its template into a JUnit
 * temporary folder.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileParserTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final String INSERTED = "This line should have been inserted";

    private File template(String... lines) throws Exception
    {
        File file = tmp.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        return file;
    }

    @Test
    public void fillsBlocksBoundByMethodNameAndDropsUnboundOnes() throws Exception
    {
        File in = template("first", "--<START MEGAWIZARD INSERT FILL", "old", "--<STOP MEGAWIZARD INSERT",
                "middle", "--<START MEGAWIZARD INSERT UNBOUND", "gone", "--<STOP MEGAWIZARD INSERT",
                "--<START MEGAWIZARD INSERT MISSING", "gone too", "--<STOP MEGAWIZARD INSERT", "last");
        File out = new File(tmp.getRoot(), "out.txt");
        FileParser parser = new FileParser();
        // Binds FILL to the parser's own test method, whose output is the INSERTED line.
        parser.addKeyword("FILL", "test", parser);
        // A binding to a method that doesn't exist must drop its block without failing the parse.
        parser.addKeyword("MISSING", "noSuchMethod", parser);

        parser.parseFile(in.getPath(), out.getPath());

        assertEquals(Arrays.asList("first", INSERTED, "middle", "last"), Files.readAllLines(out.toPath()));
    }

    @Test
    public void mainParsesTheFilesNamedOnItsCommandLine() throws Exception
    {
        File in = template("a", "--<START MEGAWIZARD INSERT TEST", "--<STOP MEGAWIZARD INSERT", "b");
        File out = new File(tmp.getRoot(), "main.txt");

        // main takes the input path then the output path, and fills the TEST block without any
        // addKeyword call.
        FileParser.main(new String[] {in.getPath(), out.getPath()});

        List<String> lines = Files.readAllLines(out.toPath());
        assertEquals(Arrays.asList("a", INSERTED, "b"), lines);
    }
}

/*
 * Runs the KeyStoreMaker tool in its own JVM for each call, feeding it stdin and reading its
 * merged output, against certificates that keytool creates once in a temporary folder shared by
 * all tests. Each test checks the printed messages and, where a store is written, opens it as JKS
 * with the store password to see which aliases it holds. The tests write to different store names,
 * so they depend on one another only through the certificates made first.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs raspkeytool as its users do, one JVM a run, on certificates made with the JDK's keytool.
 */
public class KeyStoreMakerTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static File dir;
    /**
     * Resolved against the working directory, so the tests must run from the module folder after
     * its classes are compiled.
     */
    private static final String CLASSES = new File("target/classes").getAbsolutePath();
    /**
     * Taken from java.home, so keytool and java come from the JVM that runs the tests.
     */
    private static final String BIN = System.getProperty("java.home") + File.separator + "bin" + File.separator;

    @BeforeClass
    public static void makeCertificates() throws Exception {
        dir = folder.getRoot();
        for (String name : new String[] { "first", "second" }) {
            // Makes a PKCS12 file holding an RSA key pair under password pfxpass, then exports its
            // certificate, so each name gets a .pfx and a .cer in the folder.
            exec("", BIN + "keytool", "-genkeypair", "-alias", name, "-keyalg", "RSA", "-dname", "CN=" + name + " cert, O=Test",
                    "-storetype", "PKCS12", "-keystore", name + ".pfx", "-storepass", "pfxpass", "-keypass", "pfxpass");
            exec("", BIN + "keytool", "-exportcert", "-alias", name, "-keystore", name + ".pfx", "-storepass", "pfxpass",
                    "-file", name + ".cer");
        }
    }

    private static String exec(String input, String... command) throws Exception {
        // Runs in the temporary folder, so the relative file names in every command resolve there;
        // stderr is merged, so error messages land in the same text.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        OutputStream in = process.getOutputStream();
        in.write(input.getBytes("UTF-8"));
        // Closing stdin after the input means that a prompt reading further sees end of input
        // instead of waiting.
        in.close();
        // \A matches only at the very start, so the single token is the whole output; a process
        // that prints nothing yields an empty string.
        Scanner out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A");
        String text = out.hasNext() ? out.next() : "";
        // The output is read before waiting, so a process that fills its pipe is not left blocked;
        // the exit code is not checked.
        process.waitFor();
        return text;
    }

    private static String tool(String input, String... args) throws Exception {
        // KeyStoreMaker is in the default package and is started from the compiled classes folder.
        List<String> command = new ArrayList<String>(Arrays.asList(BIN + "java", "-cp", CLASSES, "KeyStoreMaker"));
        command.addAll(Arrays.asList(args));
        return exec(input, command.toArray(new String[0]));
    }

    private static KeyStore load(String store) throws Exception {
        KeyStore ks = KeyStore.getInstance("jks");
        FileInputStream in = new FileInputStream(new File(dir, store));
        // Every test creates its stores with storepass, the password used here.
        ks.load(in, "storepass".toCharArray());
        in.close();
        return ks;
    }

    @Test
    public void importsCerIntoNewKeystore() throws Exception {
        String out = tool("", "-k", "new.jks", "-c", "first.cer", "-p", "storepass");
        assertTrue(out, out.contains("Sucessfully created keystore 'new.jks' containing the certificate 'first cert'"));
        X509Certificate cert = (X509Certificate) load("new.jks").getCertificate("first cert");
        assertTrue(cert.getSubjectDN().toString().startsWith("CN=first cert"));
    }

    @Test
    public void addsToExistingKeystoreOnce() throws Exception {
        tool("", "-k", "add.jks", "-c", "first.cer", "-p", "storepass");
        String out = tool("", "-k", "add.jks", "-c", "second.cer", "-p", "storepass");
        assertTrue(out, out.contains("Sucessfully added certificate 'second cert' to certificate store 'add.jks'"));
        assertTrue(load("add.jks").containsAlias("second cert"));

        // Comparing the file bytes shows that the third run, which adds the same certificate
        // again, left the store untouched.
        byte[] before = Files.readAllBytes(new File(dir, "add.jks").toPath());
        out = tool("", "-k", "add.jks", "-c", "second.cer", "-p", "storepass");
        assertTrue(out, out.contains("Keystore already contains certificate 'second cert'"));
        assertArrayEquals(before, Files.readAllBytes(new File(dir, "add.jks").toPath()));
    }

    @Test
    public void importsPfxWithItsPassword() throws Exception {
        // The pfx password arrives on stdin after the prompt, so the prompt and the next message
        // run together on one line.
        String out = tool("pfxpass\n", "-k", "pfx.jks", "-c", "first.pfx", "-p", "storepass");
        assertTrue(out, out.contains("Please enter the password for first.pfx: Sucessfully created keystore 'pfx.jks'"));
        assertTrue(load("pfx.jks").containsAlias("first cert"));

        out = tool("wrong\n", "-k", "bad.jks", "-c", "first.pfx", "-p", "storepass");
        assertTrue(out, out.contains("Could not read certificate 'first.pfx'\nPossibly bad password."));
        // A wrong pfx password leaves no store file behind.
        assertFalse(new File(dir, "bad.jks").exists());
    }

    @Test
    public void listsTheStore() throws Exception {
        String out = tool("", "-k", "list.jks", "-c", "first.cer", "-p", "storepass", "-l");
        assertTrue(out, out.contains("The store now contains the following certificates:\n\n\tX.509: first cert\n\tCN=first cert, O=Test"));

        // Without -p the store password is asked for on stdin, and without -c the tool only lists,
        // so no success message is printed.
        out = tool("storepass\n", "-l", "-k", "list.jks");
        assertTrue(out, out.startsWith("Please enter the password for key store: The store now contains"));
        assertTrue(out, out.contains("X.509: first cert"));
        assertFalse(out, out.contains("Sucessfully"));
    }

    @Test
    public void helpAndArgumentErrors() throws Exception {
        assertTrue(tool("", "-h").startsWith("Usage: \n\t-h\t\tPrint this screen"));
        assertTrue(tool("").startsWith("Missing arguments\n\nUsage:"));
        assertEquals("Unkown argument: -x\n\n", tool("", "-x"));
        // A flag right after -k counts as a missing value, not as the value itself.
        assertEquals("Missing argument value for -k\n\n", tool("", "-k", "-c", "first.cer"));
        assertEquals("Missing keystore filename\n", tool("", "-c", "first.cer"));
        assertEquals("Missing certificate filename\n", tool("", "-k", "store.jks"));
        assertEquals("Could not read certificate 'first.txt'\nUnsupported certificate type 'txt', only known types are .pfx and .cer\n\n",
                tool("", "-k", "store.jks", "-c", "first.txt", "-p", "storepass"));
    }

    @Test
    public void debugPrintsStackTrace() throws Exception {
        // With -d the exception and its stack trace are printed instead of the short message.
        String out = tool("", "-d", "-k", "store.jks", "-c", "first.txt", "-p", "storepass");
        assertTrue(out, out.startsWith("java.lang.Exception: Could not read certificate 'first.txt'"));
        assertTrue(out, out.contains("\tat KeyStoreMaker.main("));
    }
}

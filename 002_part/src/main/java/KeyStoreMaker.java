/*
 * Command-line tool that reads one certificate from a .cer (X.509) or .pfx (PKCS12) file and adds
 * it as a trusted-certificate entry to a JKS key store, creating the store file when it does not
 * exist. main first calls getArguments, which fills the static fields from the options and,
 * through checkObligatoryArguments, decides whether an import should run at all. main then reads
 * the certificate, takes the entry alias from the subject's CN, loads or creates the store, writes
 * it back and optionally lists it. All state lives in static fields set while parsing, so parsing
 * must come before any other step. Every failure ends in main's catch, printed as a message or,
 * with -d, as a stack trace.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * Utility to allow importing of pfx and cer certificates into a jks key store 
 * 
 * usage: java -jar raspkeytool.jar [-option (value*)]
 * 
 * If a password is not given on the command line, it is asked interactively.
 */
public class KeyStoreMaker {

    final static String appName = "raspkeytool.jar";
    static String certificatePath = null;
    /**
     * No option sets this, so for a .pfx file main always fills it from the interactive prompt.
     */
    static String certificatePassword = null;
    static String keyStorePassword = null;
    static String keyStorePath = null;
    /**
     * main overwrites this from whether the key store file exists; it selects creating versus
     * loading the store, the prompt wording and the success message.
     */
    static boolean newStore = true;
    static boolean debugMode = false;
    static boolean listAll = false;

    /**
     * prints the usage information to the console
     */
    private static void printHelp() {
        System.out.println("Usage: " + "\n\t-h"
                        + "\t\t" + "Print this screen"
                        + "\n\t-c"
                        + "\t\t" + "Certificate filename"
                        + "\n\t-k"
                        + "\t\t" + "Keystore filename"
                        + "\n\t-p"
                        + "\t\t" + "Keystore password"
                        + "\n\t-l"
                        + "\t\t" + "List full contents after importing"
                        + "\n\t-d"
                        + "\t\t" + "Include debug information in error output");
        System.out.println();
        System.out.println();
        System.out.println("Example:");
        System.out.println("\t> java -jar " + appName + " -k myFirstKeystore.jks" + " -c myFunctionCertificate.pfx");
    }

    /**
     * prints the specified error message
     * 
     * @param errorMsg the string containing the message to print
     */
    private static void printError(String errorMsg) {
        System.out.println(errorMsg);
        System.out.println();
    }

    /**
     * Checks that args[arg] exists and is not another option. For example, args {"-k"} with arg 1
     * fails the length test and prints "Missing argument value for -k".
     */
    private static boolean checkArgument(String[] args, int arg) {
        if (args.length <= arg || args[arg].startsWith("-")) {
            if (arg > 0)
                printError("Missing argument value for " + args[arg - 1]);
            else
                printError("Corrupt arguments");
            return false;
        }
        return true;
    }

    /**
     * reads and processes the command line arguments
     * 
     * @param args the string containing the command line arguments
     */
    private static boolean getArguments(String[] args) throws KeyStoreException, FileNotFoundException,
                    NoSuchAlgorithmException, CertificateException, IOException {
        String option;
        if (args.length == 0) {
            printError("Missing arguments");
            printHelp();
            return false;
        } else {
            // Options match case-insensitively; value options consume the next element through
            // ++i, and a repeated option overwrites the earlier value.
            for (int i = 0; i < args.length; i++) {
                option = args[i];
                if (option.compareToIgnoreCase("-k") == 0) {
                    if (!checkArgument(args, i + 1))
                        return false;
                    keyStorePath = args[++i];
                } else if (option.compareToIgnoreCase("-c") == 0) {
                    if (!checkArgument(args, i + 1))
                        return false;
                    certificatePath = args[++i];
                } else if (option.compareToIgnoreCase("-p") == 0) {
                    if (!checkArgument(args, i + 1))
                        return false;
                    keyStorePassword = args[++i];
                } else if (option.compareToIgnoreCase("-h") == 0) {
                    printHelp();
                    return false;
                } else if (option.compareToIgnoreCase("-d") == 0) {
                    debugMode = true;
                } else if (option.compareToIgnoreCase("-l") == 0) {
                    listAll = true;
                } else {
                    printError("Unkown argument: " + option);
                    return false;
                }
            }
        }
        // A false result here also covers the list-only run, so main stops without importing.
        return checkObligatoryArguments();
    }

    private static boolean checkObligatoryArguments() throws KeyStoreException, FileNotFoundException,
                    NoSuchAlgorithmException, CertificateException, IOException {
        // The key store path is checked before the certificate path, so only the first missing one
        // is reported.
        if (keyStorePath == null) {
            System.out.println("Missing keystore filename");
            return false;
        } else if (certificatePath == null) {
            if (listAll) {
                // With -l and no -c, only the existing store is listed; the password is asked only
                // when -p did not give it.
                if (keyStorePassword == null)
                    keyStorePassword = askForPassword("key store");
                // If the key store file does not exist, FileNotFoundException propagates up to
                // main's catch.
                printCertificateList(loadExistingStore(keyStorePassword.toCharArray()));
                // nothing to import, only the listing was requested
                return false;
            } else {
                System.out.println("Missing certificate filename");
                return false;
            }
        }
        return true;

    }

    /**
     * A new reader over System.in is created on each call, and the typed password is read as one
     * plain line.
     */
    private static String askForPassword(String filename) throws IOException {
        System.out.print("Please enter the password for " + filename + ": ");
        BufferedReader buffy = new BufferedReader(new InputStreamReader(System.in));
        System.out.flush();
        return buffy.readLine();
    }

    public static void main(String[] args) {

        try {
            if (!getArguments(args))
                return;

            String aliasName;
            char[] password;

            File keystoreFile = new File(keyStorePath);
            File certificateFile = new File(certificatePath);
            // Must be computed before the password prompt and the store loading below, which both
            // branch on it.
            newStore = !keystoreFile.exists();

            // read the certificate file into memory
            Certificate certificate = null;
            FileInputStream inStream = null;
            try {
                // if the certificate is in .cer format:
                String extention = certificatePath.substring(certificatePath.length() - 3, certificatePath.length());
                if (extention.equalsIgnoreCase("cer")) {
                    inStream = new FileInputStream(certificatePath);
                    CertificateFactory cf = CertificateFactory.getInstance("X.509");
                    certificate = cf.generateCertificate(inStream);
                    inStream.close();
                } else if (extention.equalsIgnoreCase("pfx")) {
                    if (certificatePassword == null)
                        certificatePassword = askForPassword(certificateFile.getName());

                    KeyStore ks = KeyStore.getInstance("PKCS12");
                    try {
                        inStream = new FileInputStream(certificatePath);
                        // Any load failure, including a wrong password, is rethrown with the hint
                        // "Possibly bad password."
                        ks.load(inStream, certificatePassword.toCharArray());
                    } catch (Exception ex) {
                        throw new Exception("Possibly bad password.", ex);
                    }
                    Enumeration<String> aliases = ks.aliases();
                    String alias;
                    // Each pass overwrites certificate, so the certificate of the last alias
                    // enumerated is kept. With no aliases it stays null, and the call on the next
                    // statement throws a NullPointerException that the catch below reports.
                    while (aliases.hasMoreElements()) {
                        alias = aliases.nextElement();
                        certificate = ks.getCertificate(alias);
                    }

                } else {
                    throw new Exception("Unsupported certificate type '" + extention
                                    + "', only known types are .pfx and .cer");
                }

                // For the subject "CN=My Server, O=Org" this alias becomes "My Server".
                aliasName = getCertificateName(((X509Certificate) certificate).getSubjectDN().toString()).trim();
            } catch (Exception ex) {
                // The cause's message is appended under the file path, so the user sees both.
                throw new Exception("Could not read certificate '" + certificatePath + "'\n" + ex.getMessage(), ex);
            } finally {
                // On the .cer path the stream was already closed; closing a FileInputStream again
                // has no effect.
                if (inStream != null)
                    inStream.close();
            }

            // The certificate is read before this prompt, so a bad certificate file fails before
            // any key store password is asked.
            if (keyStorePassword == null) {
                if (newStore)
                    keyStorePassword = askForPassword("new key store");
                else
                    keyStorePassword = askForPassword("key store");
            }

            password = keyStorePassword.toCharArray();

            KeyStore ks;
            if (newStore) {
                ks = KeyStore.getInstance("jks");
                // Loading with a null stream initialises an empty store; KeyStore rejects
                // setCertificateEntry on an uninitialised instance.
                ks.load(null, null);
            } else { // load the existing key store
                ks = loadExistingStore(password);
                // An alias that is already present ends the run without writing, leaving the store
                // file unchanged.
                if (ks.containsAlias(aliasName)) {
                    System.out.println("Keystore already contains certificate '" + aliasName + "'");
                    if (listAll)
                        printCertificateList(ks);
                    return;
                }
            }

            // Only the certificate is stored as a trusted entry, even for a .pfx file; no private
            // key is copied.
            ks.setCertificateEntry(aliasName, certificate);

            // Save the new keystore contents
            FileOutputStream out = new FileOutputStream(keyStorePath);
            ks.store(out, password);
            out.close();
            if (!newStore) {
                System.out.println("Sucessfully added certificate '" + aliasName + "' to certificate store '"
                                + keyStorePath + "'");
            } else {
                System.out.println("Sucessfully created keystore '" + keyStorePath
                                + "' containing the certificate '" + aliasName + "'");
            }

            if (listAll)
                printCertificateList(ks);

        } catch (Exception ex) {
            // Without -d only the message is shown, so the text built in the nested exceptions
            // above is what the user reads.
            if (!debugMode) {
                printError(ex.getMessage());
            } else {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads keyStorePath as a JKS store; a wrong password makes load throw, and the stream is
     * closed either way by the finally block.
     */
    private static KeyStore loadExistingStore(char[] password) throws FileNotFoundException, IOException,
                    NoSuchAlgorithmException, CertificateException, KeyStoreException {
        KeyStore ks = KeyStore.getInstance("jks");
        FileInputStream inStream = new FileInputStream(keyStorePath);
        try {
            ks.load(inStream, password);
        } finally {
            inStream.close();
        }
        return ks;
    }

    /**
     * prints all certificates contained in the given key store
     * 
     * @param ks the key store to list
     * @throws KeyStoreException
     */
    private static void printCertificateList(KeyStore ks) throws KeyStoreException {
        System.out.println("The store now contains the following certificates:");
        System.out.println();
        //Iterate over the now full store
        Enumeration<String> aliases = ks.aliases();
        X509Certificate cert;
        String alias;
        while (aliases.hasMoreElements()) {
            alias = aliases.nextElement();
            // Each entry is cast to X509Certificate, so an entry of another certificate type would
            // throw ClassCastException.
            cert = (X509Certificate) ks.getCertificate(alias);

            // Display certificate
            System.out.println("\t" + cert.getType() + ": " + alias + "\n\t" + cert.getSubjectDN().toString()
                            + "\n\tIssued by: " + cert.getIssuerDN().getName() + "\n\tValid to:" + cert.getNotAfter());
            System.out.println();

        }
    }

    /**
     * This method obtains the name of the entity matching the SubjectDN
     * 
     * @param subjectDN is the entire SubjectDN of the certificate.
     * 
     * @return the name of the entity (in the certificate)
     */
    private static String getCertificateName(String subjectDN) {
        // Scans from just after the first "CN=" and keeps characters until '=', ',' or '+' or the
        // end.
        String cad1 = "";
        String aux = "";
        String nombre = "";
        // When "CN=" is absent, indexOf gives -1 and scanning starts at index 2: "O=Org, C=US"
        // yields "Org".
        int desde = subjectDN.indexOf("CN=");
        cad1 = subjectDN.substring(desde + 3, subjectDN.length());
        while (cad1.length() > 0) {
            aux = cad1.substring(0, 1);
            cad1 = cad1.substring(1, cad1.length());
            // Stopping at '+' ends a multi-valued name at its first part: "CN=a+UID=b" yields "a".
            if (aux.equals("="))
                break;
            else if (aux.equals(","))
                break;
            else if (aux.equals("+"))
                break;
            else
                nombre = nombre + aux;
        }
        return nombre.trim();
    }
}

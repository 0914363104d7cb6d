// Stand-in for the missing helper library: a plain stand-in for the platform service that decrypts
// bundled assets. This build ships plain assets, so it decodes nothing.
package toolkit.gdx.extension.io.file.crypto;

import com.badlogic.gdx.files.FileHandle;

/**
 * CryptoScreen only calls this when a MyDecrypt/ folder exists, which the plain-asset build never
 * has.
 */
public class FileDecryptor {

    public static void decryptFile(FileHandle source, FileHandle targetDir) {
        throw unsupported();
    }

    public static void decryptFolder(FileHandle sourceDir, FileHandle targetDir) {
        throw unsupported();
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(
                "Bundled-asset decryption is not part of this build; it ships plain assets.");
    }
}

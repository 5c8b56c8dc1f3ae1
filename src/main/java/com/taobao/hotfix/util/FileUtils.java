/*
 * Helpers for a downloaded patch file: extract the first file from a zip, decrypt a file with AES
 * in ECB or CBC mode, delete recursively, and RSA-decrypt a Base64 string into two '|'-separated
 * parts. The extraction and decryption methods consume their input and return the new file, or
 * null on failure. The zip is deleted in every case, but an encrypted file only on success.
 * Streams are closed through closeQuietly, which ignores null and prints close errors.
 */
package com.taobao.hotfix.util;

import android.util.Base64;
import android.util.Pair;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileUtils {
    /**
     * 解压出压缩包中的第一个文件并删除原压缩包
     */
    public static File unzipSingleFile(String zipFilePath, String outUnzipSubDir) {
        File zipFile = null;
        File unzipFile = null;
        String entryPath = null;
        ZipInputStream zipInput = null;

        try {
            zipFile = new File(zipFilePath);
            // A missing zip returns null; the finally block still runs, but deleteFile finds
            // nothing to remove.
            if (zipFile == null || !zipFile.exists()) {
                LogTool.error("hotfix.FileUtils", "unZipSingleFile file don't exist", "zipFilePath", zipFilePath);
                return unzipFile;
            }
            // Entries are written under <outUnzipSubDir>/unzip, which is created if needed.
            String unzipDir = outUnzipSubDir + File.separator + "unzip";
            File outputDir = new File(unzipDir);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
                LogTool.info("hotfix.FileUtils", "unZipSingleFile", "make dir", unzipDir);
            }
            zipInput = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry;
            while ((entry = zipInput.getNextEntry()) != null) {
                entryPath = entry.getName();
                // Entries whose canonical path falls outside the unzip directory, e.g. "../x.so",
                // are skipped; the trailing separator stops a sibling such as "unzip2/x" from
                // passing the prefix test.
                if (!new File(unzipDir + File.separator + entryPath).getCanonicalPath()
                        .startsWith(outputDir.getCanonicalPath() + File.separator)) {
                    LogTool.error("hotfix.FileUtils", "unZipSingleFile entry outside unzip dir", "entryPath", entryPath);
                    continue;
                }
                //gen file path
                if (entry.isDirectory()) {
                    // Directory names end in '/', which is dropped before creating the directory;
                    // e.g. "lib/" becomes "lib".
                    entryPath = entryPath.substring(0, entryPath.length() - 1);
                    new File(unzipDir + File.separator + entryPath).mkdirs();
                    continue;
                }
                // gen file
                File unzipedFile = new File(unzipDir + File.separator + entryPath);
                // Parent folders are not created here; if createNewFile throws, the outer catch
                // ends the whole extraction with null.
                unzipedFile.createNewFile();
                //do write
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(unzipedFile);
                    final byte[] buff = new byte[1024];
                    int hasRead;
                    // ZipInputStream.read returns -1 at the end of the current entry, not at the
                    // end of the archive.
                    while ((hasRead = zipInput.read(buff)) != -1) {
                        outputStream.write(buff, 0, hasRead);
                        outputStream.flush();
                    }
                    // 只取第一个成功解压的文件
                    unzipFile = unzipedFile;
                    // Stops after the first entry written without error, so later entries are
                    // never extracted; a failed write logs and moves on to the next entry.
                    break;
                } catch (Exception exception) {
                    LogTool.warn("hotfix.FileUtils", "[unZipSingleFile] unZip hotfix patch file error", exception);
                } finally {
                    closeQuietly(outputStream);
                }
            }
        } catch (Exception exception) {
            LogTool.warn("hotfix.FileUtils", "[unZipSingleFile] unZip hotfix patch file error", exception);
            unzipFile = null;
        } finally {
            closeQuietly(zipInput);
            // Runs on success and failure alike, so the caller never gets the zip back.
            deleteFile(zipFile);
        }

        return unzipFile;
    }

    /**
     * Decrypts with AES/ECB/PKCS5Padding using the UTF-8 bytes of key, and AES keys must be 16, 24
     * or 32 bytes long; e.g. a 16-character ASCII key gives AES-128, while other lengths fail at
     * init and return null. Plaintext goes to a new ".ldecrypt" temp file in the default temp
     * directory.
     */
    public static File decryptFileAes(File patchFile, String key) {
        File patchTempFile = null;
        FileInputStream fis = null;
        CipherInputStream cis = null;
        OutputStream os = null;
        boolean ifSuccess = true;
        try {
            patchTempFile = File.createTempFile(patchFile.getName(), ".ldecrypt");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new SecureRandom());
            fis = new FileInputStream(patchFile);
            cis = new CipherInputStream(fis, cipher);
            os = new FileOutputStream(patchTempFile);
            byte[] b = new byte[1024];
            int ix;
            // CipherInputStream decrypts as it reads, so the whole file is never held in memory.
            while ((ix = cis.read(b)) != -1) {
                os.write(b, 0, ix);
            }
        } catch (IOException e) {
            ifSuccess = false;
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            ifSuccess = false;
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            ifSuccess = false;
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            ifSuccess = false;
            e.printStackTrace();
        } catch (Exception e) {
            ifSuccess = false;
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
            closeQuietly(cis);
            closeQuietly(os);
        }

        // On success the encrypted input is deleted and the temp file returned; on any failure the
        // input is kept and null returned.
        if (ifSuccess) {
            patchFile.delete();
        } else {
            patchTempFile = null;
        }
        return patchTempFile;
    }

    /**
     * Same flow using AES/CBC, with the UTF-8 bytes of ivParameter as the IV, which must be 16
     * bytes, the AES block size. Output uses the ".decrypt" suffix, and every failure is logged as
     * a warning instead of printed.
     */
    public static File decryptFileAesCbc(File patchFile, String key, String ivParameter) {
        File patchTempFile = null;
        FileInputStream fis = null;
        CipherInputStream cis = null;
        OutputStream os = null;
        boolean ifSuccess = true;
        try {
            patchTempFile = File.createTempFile(patchFile.getName(), ".decrypt");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes("UTF-8"));
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, iv);
            fis = new FileInputStream(patchFile);
            cis = new CipherInputStream(fis, cipher);
            os = new FileOutputStream(patchTempFile);
            byte[] b = new byte[1024];
            int ix;
            while ((ix = cis.read(b)) != -1) {
                os.write(b, 0, ix);
            }
        } catch (Exception e) {
            ifSuccess = false;
            LogTool.warn("hotfix.FileUtils", "[decryptPatchFile] decrypt hotfix patch file error", e);
        } finally {
            closeQuietly(fis);
            closeQuietly(cis);
            closeQuietly(os);
        }

        if (ifSuccess) {
            patchFile.delete();
        } else {
            patchTempFile = null;
        }
        return patchTempFile;
    }

    /**
     * Accepts null so callers can close streams that were never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // Recursively delete everything in dir.
    public static boolean deleteFile(final File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. The
        // result covers only the top file: a child that cannot be removed leaves its parent
        // non-empty, so the call returns false. null or a missing path also returns false.
        boolean success = false;
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles returns null when the directory cannot be read; the delete below then
                // still runs.
                if (files != null) {
                    for (final File member : files) {
                        deleteFile(member);
                    }
                }
            }
            success = file.delete();
        }
        return success;
    }


    /**
     * decrypt keyPair
     *
     * 返回解密后文本以 '|' 分隔的两部分, 格式不符时返回 null
     */
    public static Pair decryptRsaPair(String src, String priKey) {
        // src is Base64 ciphertext and priKey a Base64 PKCS#8 RSA private key; decryption uses
        // PKCS#1 v1.5 padding, and the plaintext is read as UTF-8. Any failure sets the text to
        // null, which makes the result null.
        String decryptedKeyPair = "";
        try {
            byte[] encryptedData = Base64.decode(src, Base64.DEFAULT);

            // 将Base64编码后的私钥转换成PrivateKey对象
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64.decode(priKey, Base64.DEFAULT));
            PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);

            // 用私钥解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            // 解密后的明文
            byte[] plainData = cipher.doFinal(encryptedData);
            decryptedKeyPair = new String(plainData, "utf-8");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        } catch (Exception e) {
            e.printStackTrace();
            decryptedKeyPair = null;
        }
        Pair<String, String> indexPair = null;
        if (decryptedKeyPair != null) {
            // split drops trailing empty parts, so "a|b" gives ("a","b"), while "a|" yields one
            // part and "a|b|c" three, and both of those return null.
            String[] stringArray = decryptedKeyPair.split("\\|");
            if (stringArray != null && stringArray.length == 2) {
                indexPair = new Pair<String, String>(stringArray[0], stringArray[1]);
            }
        }
        return indexPair;
    }
}

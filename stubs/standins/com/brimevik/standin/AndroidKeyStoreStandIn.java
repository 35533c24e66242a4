/*
 * Puts a provider named AndroidKeyStore, if none is registered yet, at the end of the JVM's
 * provider list, offering a KeyStore service backed by an in-memory PKCS12 store and an AES
 * KeyGenerator backed by the platform AES generator.
 */
package com.brimevik.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's "AndroidKeyStore" (hardware-backed key storage), which a JVM lacks:
 * an in-memory key store and an AES key generator under that provider name, so the screens that
 * keep their fingerprint key there can start.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                // Each KeyStore.getInstance call gets a new Store with its own empty keys, so an
                // entry set through one KeyStore object is not seen through another; the device
                // key store is shared by all of an app's instances.
                return new Store();
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", Aes.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Aes();
            }
        });
    }

    /** Keys live in a PKCS12 store in memory; generated keys are not stored, as on a device until set. */
    static final class Store extends KeyStoreSpi {
        private final KeyStore keys;

        Store() {
            try {
                keys = KeyStore.getInstance("PKCS12");
                keys.load(null, null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try {
                return keys.getKey(alias, password);
            } catch (KeyStoreException e) {
                return null;
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            // Always null here, while the device store returns the certificate of a key-pair
            // entry.
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null here, while the device store gives each entry's creation date.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            keys.setKeyEntry(alias, key, password, chain);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            keys.setKeyEntry(alias, key, chain);
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            keys.setCertificateEntry(alias, cert);
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            keys.deleteEntry(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            try {
                return keys.aliases();
            } catch (KeyStoreException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            try {
                return keys.containsAlias(alias);
            } catch (KeyStoreException e) {
                return false;
            }
        }

        @Override
        public int engineSize() {
            try {
                return keys.size();
            } catch (KeyStoreException e) {
                return 0;
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            try {
                return keys.isKeyEntry(alias);
            } catch (KeyStoreException e) {
                return false;
            }
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Ignores its arguments and writes nothing; the device store refuses to be written to a
         * stream.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Ignores its arguments; the device store rejects a non-null stream.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
        }
    }

    /** AES keys of 256 bits; the device's key parameters (purposes, user authentication) are not kept. */
    static final class Aes extends KeyGeneratorSpi {
        private final KeyGenerator aes;

        Aes() {
            try {
                aes = KeyGenerator.getInstance("AES");
                aes.init(256);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
        }

        /**
         * The spec is ignored, so the key size stays at 256 bits whatever the spec asks for; the
         * device generator takes its size from a KeyGenParameterSpec and refuses to start without
         * one.
         */
        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            aes.init(keysize, random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            return aes.generateKey();
        }
    }
}

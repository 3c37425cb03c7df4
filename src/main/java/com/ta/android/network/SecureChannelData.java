package com.ta.android.network;

import keys.SeedKey;

/** Holds the encrypted seed and its key for the secure channel. */
public class SecureChannelData {

  private byte[] encryptedSeed;
  private SeedKey key;

  /**
   * Constructor for the secure channel data.
   *
   * @param encryptedSeed The encrypted seed to store
   * @param seedKey The key
   */
  public SecureChannelData(byte[] encryptedSeed, SeedKey seedKey) {
    this.encryptedSeed = encryptedSeed;
    this.key = seedKey;
  }

  /**
   * Get the encrypted seed.
   *
   * @return The encrypted seed
   */
  public byte[] getEncryptedSeed() {
    return encryptedSeed;
  }

  /**
   * Get the key.
   *
   * @return The key
   */
  public SeedKey getKey() {
    return key;
  }

  /**
   * Set the encrypted seed.
   *
   * @param encryptedSeed The encrypted seed
   */
  public void setEncryptedSeed(byte[] encryptedSeed) {
    this.encryptedSeed = encryptedSeed;
  }

  /**
   * Set the key.
   *
   * @param key The key
   */
  public void setKey(SeedKey key) {
    this.key = key;
  }
}

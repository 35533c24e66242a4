package com.brimevik.model;

/**
 * Hands out the one shared CommonServiceCallManager, which keeps no state of its own.
 */
public class ModelManager {

    private static ModelManager instance;

    private final CommonServiceCallManager commonServiceCallManager = new CommonServiceCallManager();

    private ModelManager() {
    }

    public static synchronized ModelManager getInstance() {
        if (instance == null) {
            instance = new ModelManager();
        }
        return instance;
    }

    public CommonServiceCallManager getCommonServiceCallManager() {
        return commonServiceCallManager;
    }
}

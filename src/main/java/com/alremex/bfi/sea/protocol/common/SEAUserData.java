/*
 * Pairs a value, userData, with the name it goes by, userDataName. Both are plain strings read and
 * set through accessors, null until set.
 */
package com.alremex.bfi.sea.protocol.common;

/**
 * A named user data sent at enrolment.
 */
public class SEAUserData {

    private String userData;
    private String userDataName;

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getUserDataName() {
        return userDataName;
    }

    public void setUserDataName(String userDataName) {
        this.userDataName = userDataName;
    }
}

/*
 * User record holding identity and contact fields, dates kept as strings, a login status, a token
 * and three flags. ObjectBox stores it through UserCursor, which writes every field that has a
 * getter here and sets id from the value the store returns. Enum fields go through converters; the
 * boolean fields are always written, as 0 or 1.
 */
package com.quanofen.mobile.payee.entity;

import io.objectbox.annotation.Entity;

@Entity
public class User {
    /**
     * 0 until the first put; UserCursor then sets it to the assigned id.
     */
    private long id;
    private String identifier;
    private String mail;
    private String firstName;
    private String lastName;
    private String birthDate;
    private String phone;
    /**
     * Primitive flags cannot be null, so UserCursor writes them on every put, with false as 0.
     */
    private boolean rememberMe;
    private boolean secretsAnswered;
    private String enrolmentDate;
    private boolean displayPrompt;
    /**
     * New objects start as NOT_LOGGED; if status is set to null, put leaves the status column out.
     */
    private UserStatusKeyEnum status = UserStatusKeyEnum.NOT_LOGGED;
    private String token;
    private Civility civility;

    public final String getBirthDate() {
        return birthDate;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final Civility getCivility() {
        return civility;
    }

    public final void setCivility(Civility civility) {
        this.civility = civility;
    }

    public final boolean isDisplayPrompt() {
        return displayPrompt;
    }

    public final void setDisplayPrompt(boolean displayPrompt) {
        this.displayPrompt = displayPrompt;
    }

    public final String getEnrolmentDate() {
        return enrolmentDate;
    }

    public final void setEnrolmentDate(String enrolmentDate) {
        this.enrolmentDate = enrolmentDate;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String username) {
        this.firstName = username;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final String toString() {
        // Returns "null" when mail is unset instead of throwing.
        return String.valueOf(mail);
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final UserStatusKeyEnum getStatus() {
        return status;
    }

    public final void setStatus(UserStatusKeyEnum oAuthLoginResponse) {
        this.status = oAuthLoginResponse;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getMail() {
        return mail;
    }

    public final void setMail(String mail) {
        this.mail = mail;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final boolean isRememberMe() {
        return rememberMe;
    }

    public final void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public final boolean isSecretsAnswered() {
        return secretsAnswered;
    }

    public final void setSecretsAnswered(boolean secretsAnswered) {
        this.secretsAnswered = secretsAnswered;
    }
}

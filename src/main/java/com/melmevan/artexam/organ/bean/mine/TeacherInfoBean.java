/*
 * A teacher profile of ten strings and an int gender, filled by setters; being Serializable lets
 * it be written whole as one object.
 */
package com.melmevan.artexam.organ.bean.mine;

import java.io.Serializable;

/** Teacher profile; Serializable because it travels in an Intent. */
public class TeacherInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
     * removing fields can stop a copy written earlier from being read back.
     */
    private String id;
    private String name;
    private String number;
    private String phone;
    /**
     * A string; nothing here loads it.
     */
    private String photo;
    private String level;
    private String subject;
    /**
     * An int, 0 until set; nothing here maps it to text.
     */
    private int gender;
    /**
     * Kept as a string, so leading zeros are preserved.
     */
    private String cardNumber;
    private String profile;
    /**
     * Kept as a string; nothing here parses it or checks it as a date.
     */
    private String birthDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}

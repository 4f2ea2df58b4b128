/*
 * Holds seven String values, one per numbered sign slot from first to seventh, each with a plain
 * getter and setter and nothing else.
 */
package com.altavan.zwyt.bean;

import java.io.Serializable;

public class SignSettingBean implements Serializable {

    /**
     * The slots are separate fields, not an array, so picking one by an index 1 to 7 needs a
     * switch in the caller, and an index outside that range has no field to map to.
     */
    private String first_sign;
    private String second_sign;
    private String third_sign;
    private String fourth_sign;
    private String fifth_sign;
    private String sixth_sign;
    private String seventh_sign;

    public String getFirst_sign() {
        return first_sign;
    }

    public void setFirst_sign(String first_sign) {
        this.first_sign = first_sign;
    }

    public String getSecond_sign() {
        return second_sign;
    }

    public void setSecond_sign(String second_sign) {
        this.second_sign = second_sign;
    }

    public String getThird_sign() {
        return third_sign;
    }

    public void setThird_sign(String third_sign) {
        this.third_sign = third_sign;
    }

    public String getFourth_sign() {
        return fourth_sign;
    }

    public void setFourth_sign(String fourth_sign) {
        this.fourth_sign = fourth_sign;
    }

    public String getFifth_sign() {
        return fifth_sign;
    }

    public void setFifth_sign(String fifth_sign) {
        this.fifth_sign = fifth_sign;
    }

    public String getSixth_sign() {
        return sixth_sign;
    }

    public void setSixth_sign(String sixth_sign) {
        this.sixth_sign = sixth_sign;
    }

    public String getSeventh_sign() {
        return seventh_sign;
    }

    public void setSeventh_sign(String seventh_sign) {
        this.seventh_sign = seventh_sign;
    }
}

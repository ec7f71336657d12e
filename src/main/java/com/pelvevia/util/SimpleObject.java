/*
 * A mutable holder for two strings whose setters return the same instance so calls can be chained.
 * equals matches each field with a null-safe comparison, and hashCode is derived from the
 * bracketed toString text, so objects with equal fields always produce equal hashes.
 */
package com.pelvevia.util;

public final class SimpleObject {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public SimpleObject setUsername(String username) {
        this.username = username;
        return this;
    }
    public String getPassword() {
        return password;
    }
    public SimpleObject setPassword(String password) {
        this.password = password;
        return this;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields render as "null" here, so a null username and the string "null" hash alike
        // but still compare unequal in equals.
        sb.append("[").append(username).append(",");
        sb.append(password).append("]");
        return sb.toString();
    }

    public int hashCode() {
        return this.toString().hashCode();
    }

    public boolean equals(Object o) {
        if(!(o instanceof SimpleObject)){
            return false;
        }
        SimpleObject other = (SimpleObject)o;
        // A null field is equal only to a null field on the other side, and a non-null field is
        // equal only to an equal string.
        if(null != this.username){
            if(!(this.username.equals(other.getUsername())))
                return false;
        }else{
            if(null != other.getUsername())
                return false;
        }

        if(null != this.password){
            if(!(this.password.equals(other.getPassword())))
                return false;
        }else{
            if(null != other.getPassword())
                return false;
        }
        return true;

    }
}

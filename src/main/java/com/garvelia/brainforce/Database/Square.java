/*
 * Plain data holder for a record with an id, a name and nine boolean flags, b11 to b33. They are
 * exposed both as public fields and through matching getters and setters, which read or write the
 * same fields without any checks.
 */
package com.garvelia.brainforce.Database;

public class Square {

    public int id;
    public String name;
    public boolean b11;
    public boolean b12;
    public boolean b13;
    public boolean b21;
    public boolean b22;
    public boolean b23;
    public boolean b31;
    public boolean b32;
    public boolean b33;

    /**
     * After id and name, the arguments are positional in the order b11, b12, b13, b21, b22, b23,
     * b31, b32, b33. Swapping two flags at a call site still compiles but stores them in the wrong
     * fields. Nothing is validated, and a null name is stored as given.
     */
    public Square(int id, String name, boolean b11, boolean b12, boolean b13, boolean b21, boolean b22, boolean b23, boolean b31, boolean b32, boolean b33) {
        this.id = id;
        this.name = name;
        this.b11 = b11;
        this.b12 = b12;
        this.b13 = b13;
        this.b21 = b21;
        this.b22 = b22;
        this.b23 = b23;
        this.b31 = b31;
        this.b32 = b32;
        this.b33 = b33;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isB11() {
        return b11;
    }

    public void setB11(boolean b11) {
        this.b11 = b11;
    }

    public boolean isB12() {
        return b12;
    }

    public void setB12(boolean b12) {
        this.b12 = b12;
    }

    public boolean isB13() {
        return b13;
    }

    public void setB13(boolean b13) {
        this.b13 = b13;
    }

    public boolean isB21() {
        return b21;
    }

    public void setB21(boolean b21) {
        this.b21 = b21;
    }

    public boolean isB22() {
        return b22;
    }

    public void setB22(boolean b22) {
        this.b22 = b22;
    }

    public boolean isB23() {
        return b23;
    }

    public void setB23(boolean b23) {
        this.b23 = b23;
    }

    public boolean isB31() {
        return b31;
    }

    public void setB31(boolean b31) {
        this.b31 = b31;
    }

    public boolean isB32() {
        return b32;
    }

    public void setB32(boolean b32) {
        this.b32 = b32;
    }

    public boolean isB33() {
        return b33;
    }

    public void setB33(boolean b33) {
        this.b33 = b33;
    }
}

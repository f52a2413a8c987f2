package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The texts of the studio (Hollywood) device popup, one set of getHollywoodCopywrite's answer:
 * numbered texts (with placeholders such as <title> and <maxDeviceNumber>) and button labels.
 * The answer is read into BindingTexts, the key listener's name for the same texts.
 */
public class PopupTexts {
    @SerializedName("text1")
    private String text1;
    @SerializedName("text2")
    private String text2;
    @SerializedName("text4")
    private String text4;
    @SerializedName("text6")
    private String text6;
    @SerializedName("text7")
    private String text7;
    @SerializedName("text8")
    private String text8;
    @SerializedName("text9")
    private String text9;
    @SerializedName("text11")
    private String text11;
    @SerializedName("text12")
    private String text12;
    @SerializedName("text13")
    private String text13;
    @SerializedName("text14")
    private String text14;
    @SerializedName("text15")
    private String text15;
    @SerializedName("text17")
    private String text17;
    @SerializedName("text18")
    private String text18;
    @SerializedName("text19")
    private String text19;
    @SerializedName("text20")
    private String text20;
    @SerializedName("text21")
    private String text21;
    @SerializedName("text22")
    private String text22;
    @SerializedName("button1")
    private String button1;
    @SerializedName("button2")
    private String button2;
    @SerializedName("button3")
    private String button3;
    @SerializedName("button4")
    private String button4;
    @SerializedName("button5")
    private String button5;

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText4() {
        return text4;
    }

    public String getText6() {
        return text6;
    }

    public String getText7() {
        return text7;
    }

    public String getText8() {
        return text8;
    }

    public String getText9() {
        return text9;
    }

    public String getText11() {
        return text11;
    }

    public String getText12() {
        return text12;
    }

    public String getText13() {
        return text13;
    }

    public String getText14() {
        return text14;
    }

    public String getText15() {
        return text15;
    }

    public String getText17() {
        return text17;
    }

    public String getText18() {
        return text18;
    }

    public String getText19() {
        return text19;
    }

    public String getText20() {
        return text20;
    }

    public String getText21() {
        return text21;
    }

    public String getText22() {
        return text22;
    }

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public String getButton3() {
        return button3;
    }

    public String getButton4() {
        return button4;
    }

    public String getButton5() {
        return button5;
    }
}

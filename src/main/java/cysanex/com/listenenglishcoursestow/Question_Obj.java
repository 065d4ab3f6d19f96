/*
 * An immutable value handed to Question: a title and four option texts set once in the constructor
 * and only read through getters. Base_Question_Ch_Tow passes the title with its number prefix and
 * the options already trimmed.
 */
package cysanex.com.listenenglishcoursestow;

/**
 * One multiple-choice question for Question: its title and four options.
 */
public class Question_Obj {

	private String tieude, num1, num2, num3, num4;

	public Question_Obj(String tieude, String num1, String num2, String num3, String num4) {
		this.tieude = tieude;
		this.num1 = num1;
		this.num2 = num2;
		this.num3 = num3;
		this.num4 = num4;
	}

	public String getTieude() {
		return tieude;
	}

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public String getNum3() {
		return num3;
	}

	public String getNum4() {
		return num4;
	}
}

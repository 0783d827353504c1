package com.melmevan.artexam.organ.bean.main.exam;

/** Response of an exam application. */
public class ApplyExamBean {
}

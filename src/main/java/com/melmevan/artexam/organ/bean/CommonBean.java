package com.melmevan.artexam.organ.bean;

/** Response of the calls whose body the app does not read. */
public class CommonBean {
}

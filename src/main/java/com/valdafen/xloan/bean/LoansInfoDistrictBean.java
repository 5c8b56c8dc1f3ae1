package com.valdafen.xloan.bean;

public class LoansInfoDistrictBean {

}

/*
 * Holds one organization record as a serializable bean: ids for the record and its parents, names
 * and classification codes, contact and licence details, region, address and coordinates, audit
 * fields, and related subject entries in a nested SubjectBean list. Every value except status and
 * delFlag is a String, so dates and coordinates come in and go out as text with no parsing or
 * checking here. Instances are built empty, from a picture alone, or with every field at once.
 * They are then read and changed through plain getters and setters that store and return values
 * unchanged.
 */
package com.melmevan.artexam.organ.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or retyping a field makes instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class OrgInfoBean implements Serializable {

    /**
     * 机构id
     */
    private String id;
    /**
     * 父级机构id
     */
    private String pid;
    /**
     * 机构名称
     */
    private String name;
    /**
     * 机构简称
     */
    private String simpleName;
    /**
     * 祖级机构id
     */
    private String ancestors;
    /**
     * 机构编号
     */
    private String number;
    /**
     * 机构类型
     */
    private String orgType;
    /**
     * 考场类型
     */
    private String examRoom;
    /**
     * 机构评级
     */
    private String orgLevel;
    /**
     * 所挂靠机构
     */
    private String attachOrg;
    /**
     * 考试科目
     */
    private String subject;
    /**
     * 考试种类
     */
    private String examType;
    /**
     * 企业状态
     */
    private int status;
    /**
     * 联系人姓名
     */
    private String username;
    /**
     * 联系人电话
     */
    private String phone;
    /**
     * 联系人身份证
     */
    private String idCard;
    /**
     * 证照图片
     */
    private String picture;
    /**
     * 营业执照
     */
    private String businessLicense;
    /**
     * 归属地编码
     */
    private String pcdCode;
    /**
     * 归属地
     */
    private String pcdName;
    /**
     * 地址
     */
    private String address;
    /**
     * 地址位置信息
     */
    private String location;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 机构简介
     */
    private String orgIntro;
    /**
     * 联系方式
     */
    private String contact;
    /**
     * 营业时间
     */
    private String businessHours;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 新增时间
     */
    private String createDate;
    /**
     * Unlike the fields above, createBy, modifyBy and modifyDate have no description; they are
     * plain text with no format enforced, and stay null until set through a setter or the full
     * constructor.
     */
    private String createBy;
    private String modifyDate;
    private String modifyBy;
    /**
     * 删除标记
     */
    private int delFlag;
    /**
     * 考试科目列表
     */
    private List<SubjectBean> subjectList;

    /**
     * Leaves every String and the subject list null and both int fields at 0; reflection-based
     * JSON mappers such as fastjson need a public no-argument constructor like this to create the
     * bean before calling its setters.
     */
    public OrgInfoBean() {
    }

    /**
     * Sets only picture; all other fields keep their defaults (null, or 0 for status and delFlag),
     * so callers must not expect an id or name on an instance made this way.
     */
    public OrgInfoBean(String picture) {
        this.picture = picture;
    }

    /**
     * Arguments follow the field declaration order exactly, and most are Strings, so swapping
     * neighbouring values such as longitude and latitude still compiles; check positions against
     * the field list when adding or reordering fields.
     */
    public OrgInfoBean(String id, String pid, String name, String simpleName, String ancestors, String number, String orgType, String examRoom, String orgLevel, String attachOrg, String subject, String examType, int status, String username, String phone, String idCard, String picture, String businessLicense, String pcdCode, String pcdName, String address, String location, String longitude, String latitude, String orgIntro, String contact, String businessHours, String remarks, String createDate, String createBy, String modifyDate, String modifyBy, int delFlag, List<SubjectBean> subjectList) {
        this.id = id;
        this.pid = pid;
        this.name = name;
        this.simpleName = simpleName;
        this.ancestors = ancestors;
        this.number = number;
        this.orgType = orgType;
        this.examRoom = examRoom;
        this.orgLevel = orgLevel;
        this.attachOrg = attachOrg;
        this.subject = subject;
        this.examType = examType;
        this.status = status;
        this.username = username;
        this.phone = phone;
        this.idCard = idCard;
        this.picture = picture;
        this.businessLicense = businessLicense;
        this.pcdCode = pcdCode;
        this.pcdName = pcdName;
        this.address = address;
        this.location = location;
        this.longitude = longitude;
        this.latitude = latitude;
        this.orgIntro = orgIntro;
        this.contact = contact;
        this.businessHours = businessHours;
        this.remarks = remarks;
        this.createDate = createDate;
        this.createBy = createBy;
        this.modifyDate = modifyDate;
        this.modifyBy = modifyBy;
        this.delFlag = delFlag;
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getSubjectList.
        this.subjectList = subjectList;
    }

    public String getAddress() {
        return address;
    }


    public String getAncestors() {
        return ancestors;
    }

    public String getAttachOrg() {
        return attachOrg;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getContact() {
        return contact;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * Like status, delFlag is a primitive int that defaults to 0, and the bean gives no meaning to
     * any value.
     */
    public int getDelFlag() {
        return delFlag;
    }

    public String getExamRoom() {
        return examRoom;
    }

    public String getExamType() {
        return examType;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrgIntro() {
        return orgIntro;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getPcdCode() {
        return pcdCode;
    }

    public String getPcdName() {
        return pcdName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPid() {
        return pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSimpleName() {
        return simpleName;
    }

    /**
     * Returns 0 when status was never set, because the field is a primitive int; a missing value
     * cannot be told apart from an explicit 0.
     */
    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }


    /**
     * Returns the stored list directly, or null if none was set; callers should null-check before
     * iterating, and edits to the returned list change this bean.
     */
    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setAncestors(String ancestors) {
        this.ancestors = ancestors;
    }

    public void setAttachOrg(String attachOrg) {
        this.attachOrg = attachOrg;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setExamRoom(String examRoom) {
        this.examRoom = examRoom;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    /**
     * Does not touch pid or ancestors; keeping those fields consistent with a changed id is left
     * to the caller.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrgIntro(String orgIntro) {
        this.orgIntro = orgIntro;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setPcdCode(String pcdCode) {
        this.pcdCode = pcdCode;
    }

    public void setPcdName(String pcdName) {
        this.pcdName = pcdName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Replaces the whole list reference; passing null clears it, and the subject String field is
     * not updated to match.
     */
    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * One entry of subjectList, pairing an orgId with a subjectId and a createDate; it implements
     * Serializable because serializing OrgInfoBean also writes the list's elements, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class SubjectBean implements Serializable {
        /**
         * All three fields are unchecked text; nothing here requires orgId to equal the enclosing
         * bean's id.
         */
        private String createDate;
        private String orgId;
        private String subjectId;

        public String getCreateDate() {
            return this.createDate;
        }

        public String getOrgId() {
            return this.orgId;
        }

        public String getSubjectId() {
            return this.subjectId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }
    }
}

/*
 * Carries a patient's identity and the details of one pain assessment as plain fields with getters
 * and setters. It is Serializable so PatientActivity can pass it to AssessActivity as an Intent
 * extra. One constructor fills only the patient fields. The other fills an assessment read from a
 * patient_message row and leaves nurse at 0.
 */
package com.sellatix.tianjin.util;

import java.io.Serializable;

public class Patient_DataUtil implements Serializable{

	/**
	 * With an explicit id, the serialization class check doesn't depend on a hash computed from
	 * the class's members.
	 */
	private static final long serialVersionUID = 1L;
	// 病床号
	private String bed;
	// 所属医院
	private String hospital;
	// 护士
	private int nurse;
	// 评估医生姓名
	private String assess_doc;
	// 录入医生姓名
	private String form_doc;
	// 病人姓名
	private String name;
	// 病人id
	private int uuid;
	// 评估时间
	private String assess_time;
	// 疼痛部位
	private String part;
	// 评估等级
	private String grade;
	// 疼痛程度
	private String degree;
	// 疼痛性质
	private String quality;
	// 疼痛时间
	private String duration;
	// 镇痛泵类型
	private String comfort;
	// 镇痛泵说明
	private String explain;
	// 静脉给药
	private String rest;
	// 口服给药
	private String put;
	// 镇痛助眠剂
	private String mind;
	// 不良反应症状
	private String code;
	// 冰敷
	private String hot;
	// 理疗
	private String physics;
	// 专科用药
	private String prod;
	// 医学检查必要性
	private String inform;
	// 拒绝给药
	private String refuse;
	// 第一次给药时间1
	private String time1;
	// 第一次给药种类1
	private String drug1;
	// 第一次给药途径1
	private String road1;
	// 第二次给药时间2
	private String time2;
	// 第二次给药种类2
	private String drug2;
	// 第二次给药途径2
	private String road2;
	// 评估后采取措施
	private String measure_doc;
	// 采取措施效果
	private String effect;
	// 疼痛分数
	private int fraction;
	// 其他措施
	private String measure_other;

	/**
	 * The last argument of the assessment constructor, read from the measure_other column.
	 */
	public String getMeasure_other() {
		return measure_other;
	}

	public void setMeasure_other(String measure_other) {
		this.measure_other = measure_other;
	}

	/**
	 * In assessment records built by PatientActivity, this holds the patient's bed from the
	 * passed-in record, not a value stored in the row.
	 */
	public String getBed() {
		return bed;
	}

	public void setBed(String bed) {
		this.bed = bed;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	/**
	 * An int here, while the patient table's nurse column has no declared type.
	 */
	public int getNurse() {
		return nurse;
	}

	public void setNurse(int nurse) {
		this.nurse = nurse;
	}

	public String getAssess_doc() {
		return assess_doc;
	}

	public void setAssess_doc(String assess_doc) {
		this.assess_doc = assess_doc;
	}
	
	/**
	 * PatientActivity fills this from the result_doc column; there is no form_doc column in
	 * patient_message.
	 */
	public String getForm_doc() {
		return form_doc;
	}

	public void setForm_doc(String form_doc) {
		this.form_doc = form_doc;
	}

	/**
	 * Patient-level constructor: all assessment fields stay null and fraction stays 0.
	 */
	public Patient_DataUtil(int uuid, String name, String bed,
			String hospital, int nurse, String assess_doc) {
		super();
		this.uuid = uuid;
		this.name = name;
		this.bed = bed;
		this.hospital = hospital;
		this.nurse = nurse;
		this.assess_doc = assess_doc;
	}

	/**
	 * The parameter order differs from the field order. assess_doc and name come before uuid, and
	 * bed, hospital, form_doc and measure_other come after fraction, so positional callers such as
	 * PatientActivity must follow this order exactly. fraction is already an int; PatientActivity
	 * passes 100 when the stored text can't be parsed.
	 */
	public Patient_DataUtil(String assess_doc, String name, int uuid,
			String assess_time, String part, String grade, String degree,
			String quality, String duration, String comfort, String explain,
			String rest, String put, String mind, String code, String hot,
			String physics, String prod, String inform, String refuse,
			String time1, String drug1, String road1, String time2,
			String drug2, String road2, String measure_doc, String effect,
			int fraction, String bed, String hospital, String form_doc, String measure_other) {
		super();
		this.assess_doc = assess_doc;
		this.name = name;
		this.uuid = uuid;
		this.assess_time = assess_time;
		this.part = part;
		this.grade = grade;
		this.degree = degree;
		this.quality = quality;
		this.duration = duration;
		this.comfort = comfort;
		this.explain = explain;
		this.rest = rest;
		this.put = put;
		this.mind = mind;
		this.code = code;
		this.hot = hot;
		this.physics = physics;
		this.prod = prod;
		this.inform = inform;
		this.refuse = refuse;
		this.time1 = time1;
		this.drug1 = drug1;
		this.road1 = road1;
		this.time2 = time2;
		this.drug2 = drug2;
		this.road2 = road2;
		this.measure_doc = measure_doc;
		this.effect = effect;
		this.fraction = fraction;
		this.bed = bed;
		this.hospital = hospital;
		this.form_doc = form_doc;
		this.measure_other = measure_other;
	}

	public String getComfort() {
		return comfort;
	}

	public void setComfort(String comfort) {
		this.comfort = comfort;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getRest() {
		return rest;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}

	public String getPut() {
		return put;
	}

	public void setPut(String put) {
		this.put = put;
	}

	public String getMind() {
		return mind;
	}

	public void setMind(String mind) {
		this.mind = mind;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getHot() {
		return hot;
	}

	public void setHot(String hot) {
		this.hot = hot;
	}

	public String getPhysics() {
		return physics;
	}

	public void setPhysics(String physics) {
		this.physics = physics;
	}

	public String getProd() {
		return prod;
	}

	public void setProd(String prod) {
		this.prod = prod;
	}

	public String getInform() {
		return inform;
	}

	public void setInform(String inform) {
		this.inform = inform;
	}

	public String getRefuse() {
		return refuse;
	}

	public void setRefuse(String refuse) {
		this.refuse = refuse;
	}

	public String getTime1() {
		return time1;
	}

	public void setTime1(String time1) {
		this.time1 = time1;
	}

	public String getDrug1() {
		return drug1;
	}

	public void setDrug1(String drug1) {
		this.drug1 = drug1;
	}

	public String getRoad1() {
		return road1;
	}

	public void setRoad1(String road1) {
		this.road1 = road1;
	}

	public String getTime2() {
		return time2;
	}

	public void setTime2(String time2) {
		this.time2 = time2;
	}

	public String getDrug2() {
		return drug2;
	}

	public void setDrug2(String drug2) {
		this.drug2 = drug2;
	}

	public String getRoad2() {
		return road2;
	}

	public void setRoad2(String road2) {
		this.road2 = road2;
	}

	public String getMeasure_doc() {
		return measure_doc;
	}

	public void setMeasure_doc(String measure_doc) {
		this.measure_doc = measure_doc;
	}

	public String getEffect() {
		return effect;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	/**
	 * PatientActivity and Patient_MessageAdapter compare this with 4. Below 4 on the newest record
	 * allows a new assessment; 4 or more blocks it and shows a toast. setFraction accepts any int,
	 * and a negative value also counts as below 4.
	 */
	public int getFraction() {
		return fraction;
	}

	public void setFraction(int fraction) {
		this.fraction = fraction;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The integer key matched against the uuid column of patient_message to load this patient's
	 * assessments.
	 */
	public int getUuid() {
		return uuid;
	}

	public void setUuid(int uuid) {
		this.uuid = uuid;
	}

	public String getAssess_time() {
		return assess_time;
	}

	public void setAssess_time(String assess_time) {
		this.assess_time = assess_time;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}

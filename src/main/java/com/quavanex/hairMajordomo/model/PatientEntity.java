package com.quavanex.hairMajordomo.model;

/**
 * A patient.
 */
public class PatientEntity {
}

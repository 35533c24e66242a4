/*
 * Write-only record of a submission id, the customer's entered amount and the ftniIqa values,
 * filled one by one through setters.
 */
package com.brimevik.model;

public class FTNIUpdateData {

    private String ftniSubmissionId;
    /**
     * Boxed Double and Integer fields stay null when unset, while the primitive double, boolean
     * and long fields default to 0.0, false and 0, so an unset primitive cannot be told apart from
     * a real zero or false.
     */
    private Double customerEnteredAmount;
    private double ftniIqaAmount;
    private String ftniIqaAbaNumber;
    private String ftniIqaAccountNumber;
    private Integer ftniIqaCheckNumber;
    private boolean ftniIqaPassed;
    private long ftniItemNumber;

    public void setFtniSubmissionId(String ftniSubmissionId) {
        this.ftniSubmissionId = ftniSubmissionId;
    }

    public void setCustomerEnteredAmount(Double customerEnteredAmount) {
        this.customerEnteredAmount = customerEnteredAmount;
    }

    public void setFtniIqaAmount(double ftniIqaAmount) {
        this.ftniIqaAmount = ftniIqaAmount;
    }

    public void setFtniIqaAbaNumber(String ftniIqaAbaNumber) {
        this.ftniIqaAbaNumber = ftniIqaAbaNumber;
    }

    public void setFtniIqaAccountNumber(String ftniIqaAccountNumber) {
        this.ftniIqaAccountNumber = ftniIqaAccountNumber;
    }

    public void setFtniIqaCheckNumber(Integer ftniIqaCheckNumber) {
        this.ftniIqaCheckNumber = ftniIqaCheckNumber;
    }

    public void setFtniIqaPassed(boolean ftniIqaPassed) {
        this.ftniIqaPassed = ftniIqaPassed;
    }

    public void setFtniItemNumber(long ftniItemNumber) {
        this.ftniItemNumber = ftniItemNumber;
    }
}

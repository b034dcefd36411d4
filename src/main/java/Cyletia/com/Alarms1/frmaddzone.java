/*
 * Declares a public class with no fields or methods.
 */
package Cyletia.com.Alarms1;

public class frmaddzone {
}

package calsavo.repaircar;

/**
 * Permission name constant, prefixed with the package name calsavo.repaircar.
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "calsavo.repaircar.permission.C2D_MESSAGE";
  }
}

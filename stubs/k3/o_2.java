// Stand-in for the Play services telemetry data that a telemetry request carries.
package k3;

public class o_2 {
}

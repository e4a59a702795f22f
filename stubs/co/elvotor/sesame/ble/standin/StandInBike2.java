// Stands in for a Bike Lock 2 (model byte 6).
package co.elvotor.sesame.ble.standin;

/** A Bike Lock 2: a bike lock of the third protocol generation. */
final class StandInBike2 extends StandInBike {
    StandInBike2() {
        super(6);
    }
}

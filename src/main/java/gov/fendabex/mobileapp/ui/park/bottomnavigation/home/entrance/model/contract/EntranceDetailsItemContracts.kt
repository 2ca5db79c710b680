/*
 * Combines every entrance row callback into one handler type, including both the nested checklist
 * PassItemContract and the separate top-level one.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.model.contract

interface EntranceDetailsItemContracts :
    ChecklistContract.ReservationItemContract,
    ChecklistContract.ParkingItemContract,
    ChecklistContract.PassItemContract,
    TimedReservationItemContract,
    InteragencyPassesItemContract,
    PassItemContract,
    FeeItemContract,
    HolidayItemContract,
    YourDollarsAtWorkItemContract

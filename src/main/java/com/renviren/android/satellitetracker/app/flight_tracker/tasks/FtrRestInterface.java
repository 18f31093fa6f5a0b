/*
 * Declares the Retrofit endpoints for a flight-data REST service. Each method returns an
 * unexecuted Call whose response body is parsed into one model type. Every path carries api_key in
 * its fixed query string, and any @Query arguments are appended to it when the call is built.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.tasks;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.Airlines;
import com.renviren.android.satellitetracker.app.flight_tracker.models.airports.Airports;
import com.renviren.android.satellitetracker.app.flight_tracker.models.country.Country;
import com.renviren.android.satellitetracker.app.flight_tracker.models.delay.Delay;
import com.renviren.android.satellitetracker.app.flight_tracker.models.flight.Flight;
import com.renviren.android.satellitetracker.app.flight_tracker.models.nearby.Nearby;
import com.renviren.android.satellitetracker.app.flight_tracker.models.routes.Routes;
import com.renviren.android.satellitetracker.app.flight_tracker.models.schedule.AirportSchedule;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FtrRestInterface {

    //AIRPORTS
    @GET ("airports?api_key=YOUR_API_KEY")
    Call<Airports> getAllAirports();

    @GET ("nearby?api_key=YOUR_API_KEY")
    Call<Nearby> getNearby(@Query("lat") Double latitude,
                           @Query("lng") Double longitude,
                           @Query("distance") Double distance);

    //SCHEDULES
    @GET ("schedules?api_key=YOUR_API_KEY")
    Call<AirportSchedule> getScheduleDep(@Query("dep_iata") String iata);

    /**
     * Uses the same path as getScheduleDep and differs only in the query key, so the service
     * filters on the arrival airport instead of the departure airport.
     */
    @GET ("schedules?api_key=YOUR_API_KEY")
    Call<AirportSchedule> getScheduleArr(@Query("arr_iata") String iata);

    //AIRLINES
    @GET ("airlines?api_key=YOUR_API_KEY")
    Call<Airlines> getAllAirlines();

    //COUNTRIES
    @GET("countries?api_key=YOUR_API_KEY")
    Call<Country> getCountry(@Query("code") String CountryCode);

    /**
     * Sends no code parameter, so the response covers every country the service returns rather
     * than a single one.
     */
    @GET("countries?api_key=YOUR_API_KEY")
    Call<Country> getAllCountry();

    //FLIGHTS
    @GET("flights?api_key=YOUR_API_KEY")
    Call<Flight> getAllFlights();

    //DELAYS
    @GET("delays?delay=60&type=departures&api_key=YOUR_API_KEY")
    Call<Delay> getDelays();

    //ROUTES
    @GET("routes?api_key=YOUR_API_KEY")
    Call<Routes> getRoutes(@Query("dep_iata") String iataDep,
                               @Query("arr_iata") String iataArr,
                               @Query("airline_iata") String iataAirline);
}

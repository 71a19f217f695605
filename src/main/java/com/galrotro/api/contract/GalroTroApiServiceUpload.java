/*
 * Retrofit multipart POST endpoints that send one file part, either as the profile image of the
 * user whose id fills the path or as a ticket PDF ingestion.
 */
package com.galrotro.api.contract;

import com.galrotro.api.model.AuthUser;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface GalroTroApiServiceUpload {

  @Multipart
  @POST("users/{id}/profile-image")
  Call<AuthUser> uploadProfilePhoto(
      @Path("id") int id,
      @Part MultipartBody.Part file);

  @Multipart
  @POST("ingestions")
  Call<TicketIngestion> uploadTicketPdf(
      @Part MultipartBody.Part file);

}

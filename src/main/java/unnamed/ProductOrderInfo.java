/*
 * Holds one product with its sales plans and ordered subproducts, filled by Gson from the
 * serialized names and passed between components as a Parcelable. The nested response class wraps
 * a list of these after the fields of its parent response. Its getter prunes products through the
 * plan filter here, so both getters change the stored lists in place.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductOrderInfo implements Parcelable
{

	@SerializedName("productInfo")
	private Product productInfo;
	@SerializedName("salesplanInfo")
	private List<SalesPlan> salesplanInfo;
	@SerializedName("orderedSubproductInfo")
	private List<OrderedSubproductInfo> orderedSubproductInfo;


	/**
	 * Reads in the same order writeToParcel writes: the product, then a flag byte and the plans,
	 * then a flag byte and the subproducts. Only a 0x01 flag makes a list, and any other value
	 * leaves null, so a null list and an empty list both survive a round trip.
	 */
	public ProductOrderInfo(Parcel in) {
		productInfo = (Product) in.readValue(Product.class.getClassLoader());
		if (in.readByte() == (byte) 0x01) {
			salesplanInfo = new ArrayList<SalesPlan>();
			in.readList(salesplanInfo, SalesPlan.class.getClassLoader());
		} else {
			salesplanInfo = null;
		}
		if (in.readByte() == (byte) 0x01) {
			orderedSubproductInfo = new ArrayList<OrderedSubproductInfo>();
			in.readList(orderedSubproductInfo, OrderedSubproductInfo.class.getClassLoader());
		} else {
			orderedSubproductInfo = null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<OrderedSubproductInfo> getOrderedSubproductInfo() {
		return orderedSubproductInfo;
	}

	public Product getProductInfo() {
		return productInfo;
	}

	/**
	 * Removes from the stored list itself, so later callers and writeToParcel see the filtered
	 * list, and calling it again removes nothing more.
	 */
	public List<SalesPlan> getSalesplanInfo() {

		Iterator<SalesPlan> iterator = salesplanInfo.iterator();

		// Drops plans on payment platform "2" that lack a SKU or a base plan id
		while (iterator.hasNext()) {
			SalesPlan salesPlan = iterator.next();

			// The && binds tighter than ||, so the whole test needs platform "2" first. For
			// example, a "MonthByPrice" plan on platform "1,2" with an empty base plan id is
			// dropped, but the same plan on platform "1" is kept. Because contains is used, any
			// platform string holding a 2 matches.
			if (salesPlan.getPaymentPlatform().contains("2") && ((salesPlan.getSalesType().equals("ByPrice") || salesPlan.getSalesType().equals("ByAuthEnd")) && salesPlan.getSku().isEmpty() || (salesPlan.getSalesType().equals("MonthByPrice") && salesPlan.getBasePlanId().isEmpty())))
				iterator.remove();
		}
		return salesplanInfo;
	}


	@Override
	public String toString() {
		// Gson writes the fields under their SerializedName keys.
		return new Gson().toJson(this);
	}

	public static final Creator<ProductOrderInfo> CREATOR = new Creator<ProductOrderInfo>() {

		@Override
		public ProductOrderInfo createFromParcel(Parcel in) {
			return new ProductOrderInfo(in);
		}

		@Override
		public ProductOrderInfo[] newArray(int size) {
			return new ProductOrderInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(productInfo);
		if (salesplanInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(salesplanInfo);
		}
		if (orderedSubproductInfo == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(orderedSubproductInfo);
		}
	}

	/**
	 * Adds a list of products after the fields of its parent response, using the same flag-byte
	 * scheme for a null list.
	 */
	public static class ProductSalesplanResponse extends OttResponse {

		@SerializedName("productSalesplanInfo")
		private List<ProductOrderInfo> productSalesplanInfo;


		public ProductSalesplanResponse(Parcel in) {
			super(in);
			if (in.readByte() == (byte) 0x01) {
				productSalesplanInfo = new ArrayList<ProductOrderInfo>();
				in.readList(productSalesplanInfo, ProductOrderInfo.class.getClassLoader());
			} else {
				productSalesplanInfo = null;
			}
		}

		public ProductSalesplanResponse() {
		}

		public int describeContents() {
			return 0;
		}

		public List<ProductOrderInfo> getProductSalesplanInfo() {
			// Goes through each product's filtered plans, so a product loses its place once all
			// its plans are dropped. For example, a product whose only plan is a platform "2"
			// ByPrice plan with an empty SKU is removed.
			Iterator<ProductOrderInfo> iterator = productSalesplanInfo.iterator();
			while (iterator.hasNext()) {
				if (iterator.next().getSalesplanInfo().isEmpty()) {
					iterator.remove();
					continue;
				}

			}
			return productSalesplanInfo;
		}


		public String toString() {
			return "Response{" +
					"productSalesplanInfo=" + productSalesplanInfo + "} " + super.toString();
		}

		public static final Creator<ProductSalesplanResponse> CREATOR = new Creator<ProductSalesplanResponse>() {

			@Override
			public ProductSalesplanResponse createFromParcel(Parcel in) {
				return new ProductSalesplanResponse(in);
			}

			@Override
			public ProductSalesplanResponse[] newArray(int size) {
				return new ProductSalesplanResponse[size];
			}
		};

		public void writeToParcel(Parcel dest, int flags) {
			// The parent's fields go first, matching the constructor, which calls super(in) before
			// reading the list.
			super.writeToParcel(dest, flags);
			if (productSalesplanInfo == null) {
				dest.writeByte((byte) (0x00));
			} else {
				dest.writeByte((byte) (0x01));
				dest.writeList(productSalesplanInfo);
			}
		}
	}
}

/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valdafen.xloan.module.loans.adapter;

class Placeholder
{
}

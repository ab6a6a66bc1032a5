/*
 * Stand-in for JavaView: a vector valued function given by one expression a component
 * in the variables u and v, evaluated through exp4j.
 */
package jv.function;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class PuFunction {

	private final Expression[] expressions;

	public PuFunction(int numVariables, int numFunctions) {
		expressions = new Expression[numFunctions];
	}// constructor

	public void setName(String name) {
	}// setName

	public void setExpression(int component, String expression) {
		expressions[component] = new ExpressionBuilder(expression).variables("u", "v").build();
	}// setExpression

	/** @return the value of the component at (u, v) */
	public double eval(int component, double u, double v) {
		return expressions[component].setVariable("u", u).setVariable("v", v).evaluate();
	}// eval

}// PuFunction

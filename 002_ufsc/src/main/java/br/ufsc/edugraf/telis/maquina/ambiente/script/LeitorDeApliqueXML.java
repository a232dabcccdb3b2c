/*
 * Reads the 'aplique' element: its 'nome' and 'atores' attributes and its modelo, molde, ícone and
 * som children. Each obterProximo method removes the element it returns, so the matching temMais
 * check turns false once that kind is used up.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.util.xml.myXML;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class LeitorDeApliqueXML {
	private myXML aplique = null;

	public LeitorDeApliqueXML(myXML aplique){
		this.aplique = aplique;
	}
	
	public ArrayList obterAtoresInicializadores() {
		ArrayList retorno = new ArrayList();
		
		String atoresInicializadores = aplique.atributos.find("atores");
		// 'a, b,c' yields a, b and c; a missing attribute gives null, which the StringTokenizer
		// constructor rejects with NullPointerException.
		StringTokenizer tokenizer = new StringTokenizer(atoresInicializadores, ",");
		while (tokenizer.hasMoreElements()){
			retorno.add(tokenizer.nextToken().trim());
		}
		return retorno;
	}

	public boolean temMaisMoldados() {
		return aplique.findElement("modelo") != null;
	}

	public boolean temMaisIcones() {
		return aplique.findElement("ícone") != null;
	}

	public boolean temMaisMoldes() {
		return aplique.findElement("molde") != null;
	}
	
	public boolean temMaisSons(){
		return aplique.findElement("som") != null;
	}
	
	public myXML obterProximoMoldado() {
		return obterElemento("modelo");
	}

	public myXML obterProximoIcone() {
		return obterElemento("ícone");
	}
	
	public myXML obterProximoMolde() {
		return obterElemento("molde");
	}
	
	/**
	 * Returns null when none is left; a failed removal is only printed.
	 */
	private myXML obterElemento(String elemento) {
		myXML elementoEncontrado = aplique.findElement(elemento);
		if(elementoEncontrado == null) return null;
		try {
			aplique.removeElement(elementoEncontrado);
		}
		catch (Exception e) {
			System.out.println(e);
		}
		return elementoEncontrado;
	}

	public String obterNomeDoAplique() {
		return aplique.atributos.find("nome");
	}

	public myXML obterProximoSom() {
		return obterElemento("som");
	}
}

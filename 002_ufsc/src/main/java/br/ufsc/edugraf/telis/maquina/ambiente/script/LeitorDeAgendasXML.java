/*
 * Hands out the 'agenda' children of one XML element one at a time, removing each from the element
 * before returning it, so repeated calls walk through them until temMaisAgendas is false.
 */
package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.util.xml.myXML;

public class LeitorDeAgendasXML {
	private myXML xml = null;

	public LeitorDeAgendasXML(myXML grupoDeAgendas) {
		this.xml = grupoDeAgendas;
		// For any element other than modelo or molde, its modelo and molde children are removed
		// before any agenda is read.
		if(!grupoDeAgendas.getTag().equalsIgnoreCase("modelo") && !grupoDeAgendas.getTag().equalsIgnoreCase("molde")) {
			removerElemento("modelo");
			removerElemento("molde");
		}
	}

	private void removerElemento(String remover) {
		myXML elemento = this.xml.findElement(remover);
		while(elemento != null) {
			try {
				this.xml.removeElement(elemento);
			} catch(Exception excecao) {
				System.out.println("Erro lendo ");
			}
			elemento = this.xml.findElement(remover);
		}
	}
	
	public boolean temMaisAgendas() {
		return xml.findElement("agenda") != null;
	}
	
	public myXML obterProximaAgenda() {
		myXML agenda = xml.findElement("agenda");
		if(agenda == null) return null;
		try {
			xml.removeElement(agenda);
		}
		catch (Exception e) {
			System.out.println(e);
		}
		return agenda;
	}	
}

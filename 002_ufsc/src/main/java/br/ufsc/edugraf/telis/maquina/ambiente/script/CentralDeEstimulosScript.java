package br.ufsc.edugraf.telis.maquina.ambiente.script;

import br.ufsc.edugraf.telis.maquina.estimulos.CentralDeEstimulos;
import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;
import br.ufsc.edugraf.telis.maquina.estimulos.ReceptorDeEstimulos;

import java.applet.Applet;

/** Implementa a central de distribuição de eventos. Quando um evento é
 * compilado e distribuído, ele deverá ser recebido pelos receptores
 * registrados através do método 'estimular()'.
 */
public class CentralDeEstimulosScript extends CentralDeEstimulos {
	
	Applet applet = null;
	
	/**
     * Cria uma central de eventos ligada ao host de origem do applet
     * passado como parâmetro.
     * 
     * @param applet
     *            applet ao qual está sendo associado a central de eventos
     */
	public CentralDeEstimulosScript(Applet applet) {
		// The central is tied to the host the applet was loaded from, and ehapplet marks it as
		// running inside an applet.
		super(applet.getCodeBase().getHost(), 5085);
		this.applet = applet;
		ehapplet = true;
	}
    
    
	/**
     * Envia um evento aos apliques da mesma página.
     * 
     * @param evento
     *            estímulo a ser enviado
     */
	void distribuirEstimulos(Estimulo evento) {
		((TelisScript)applet).dizerAlcancePagina("[" + evento.comoCódigoFonte() + "]");
	}

    /**
     * Distribui o estímulo para os receptores somente enquanto o applet
     * estiver ativo.
     */
	public void estimular(ReceptorDeEstimulos receptor, Estimulo evento) {
		// Stimuli that arrive while the applet is inactive are dropped without notice.
		if(applet.isActive()) {
			super.estimular(receptor, evento);
		}
	}

	public void dizer(ReceptorDeEstimulos receptor, Estimulo evento) {
		// Sends the bracketed source to the other applets on the page before the local delivery.
		// The applet must be a TelisScript or the cast fails.
		distribuirEstimulos(evento);
		super.dizer(receptor, evento);
	}
}
